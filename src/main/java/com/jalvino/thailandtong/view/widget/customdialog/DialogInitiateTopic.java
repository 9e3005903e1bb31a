/*
 * Publish-topic dialog. It reveals TopicDialog's topic input, refuses blank text with a toast, and
 * asks ImpressionManager to add the topic, passing dismiss as the call to run once the topic is
 * stored.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.smy.basecomponet.common.utils.view.ToastUtil;

/**
 * Starts a topic in a city: takes its text, refuses an empty one, and closes once it is stored.
 */
public class DialogInitiateTopic {

    /**
     * Convenience form that makes a new ImpressionManager for the activity.
     */
    public static void DShow(Activity activity, String city_id) {
        DShow(activity, new ImpressionManager(activity), city_id);
    }

    public static void DShow(Activity activity, ImpressionManager impressionManager, String city_id) {
        TopicDialog dialog = new TopicDialog(activity, activity.getString(R.string.topic_start));
        EditText etTopic = dialog.findViewById(R.id.et_topic);
        etTopic.setVisibility(View.VISIBLE);
        dialog.action.setText(R.string.topic_publish);
        dialog.action.setOnClickListener(v -> {
            String content = etTopic.getText().toString().trim();
            // Text made only of spaces trims to empty and is refused.
            if (content.isEmpty()) {
                ToastUtil.showLongToast(activity, R.string.topic_empty);
                return;
            }
            // The dialog stays open until addTopic runs the dismiss callback.
            impressionManager.addTopic(city_id, content, dialog::dismiss);
        });
        dialog.show();
    }
}
