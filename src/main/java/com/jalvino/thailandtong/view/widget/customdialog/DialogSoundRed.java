/*
 * Shows the reply's topic with a send button that carries the reply's duration, and hands the
 * reply to ImpressionManager.replyTopic on each tap. The static field keeps at most one of these
 * dialogs open: DShow dismisses any earlier one first.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;

/**
 * Sends a recorded voice reply; the screen closes it with DDismiss once the reply is stored.
 */
public class DialogSoundRed extends TopicDialog {
    /**
     * The dialog now open, or null; the static reference keeps its Activity until DDismiss clears
     * it.
     */
    private static DialogSoundRed shown;

    public static void DShow(Activity activity, topicReplyEventBean reply) {
        DDismiss();
        shown = new DialogSoundRed(activity, reply);
        shown.show();
    }

    public static void DDismiss() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }

    private DialogSoundRed(Activity activity, topicReplyEventBean reply) {
        super(activity, topic(activity, reply.getTitle_name(), reply.getContent()));
        // topic_voice_send is formatted with the reply's duration as its argument.
        action.setText(activity.getString(R.string.topic_voice_send, reply.getDuration()));
        // The tap does not close the dialog, so a second tap before DDismiss sends the reply
        // again.
        action.setOnClickListener(v -> new ImpressionManager(activity).replyTopic(reply));
    }
}
