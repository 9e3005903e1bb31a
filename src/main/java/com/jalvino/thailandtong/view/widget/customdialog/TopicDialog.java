package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/**
 * The topic dialogs' frame: the topic's text above one action button.
 */
class TopicDialog extends Dialog {
    final TextView action;

    TopicDialog(Activity activity, CharSequence topic) {
        super(activity);
        setContentView(R.layout.dialog_topic);
        ((TextView) findViewById(R.id.tv_topic)).setText(topic);
        action = findViewById(R.id.tv_action);
    }

    /** A topic of a city's topic list as the voice dialogs head it. */
    static String topic(Activity activity, String title_name, String content) {
        return title_name + activity.getString(R.string.str_htb) + "\n" + content;
    }
}
