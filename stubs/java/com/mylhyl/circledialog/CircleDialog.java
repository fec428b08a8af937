// Stand-in for CircleDialog (com.mylhyl.circledialog), which is not served here: the Builder shows a
// support DialogFragment holding a v7 AlertDialog with the title, text, items and buttons. A button's
// or an item's listener runs on its click, then the dialog closes.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

public class CircleDialog extends DialogFragment {
    private Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without its Builder: it stays an empty, invisible fragment.
        if (builder == null) setShowsDialog(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Builder b = builder;
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity()).setTitle(b.title).setMessage(b.text);
        if (b.items != null) ab.setItems(b.items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                ListView lv = ((AlertDialog) d).getListView();
                if (b.itemListener != null) b.itemListener.onItemClick(lv, lv.getChildAt(which - lv.getFirstVisiblePosition()), which, which);
            }
        });
        if (b.positive != null) ab.setPositiveButton(b.positive, click(b.positiveListener));
        if (b.negative != null) ab.setNegativeButton(b.negative, click(b.negativeListener));
        AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        return dialog;
    }

    private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) listener.onClick(((AlertDialog) d).getButton(which));
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        if (builder == null) return;
        Window w = getDialog().getWindow();
        if (builder.params.animStyle != 0) w.setWindowAnimations(builder.params.animStyle);
        if (builder.params.width > 0) w.setLayout((int) (getResources().getDisplayMetrics().widthPixels
                * builder.params.width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private final DialogParams params = new DialogParams();
        private String title, text, positive, negative;
        private String[] items;
        private View.OnClickListener positiveListener, negativeListener;
        private AdapterView.OnItemClickListener itemListener;
        private boolean cancelable = true, canceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) { this.activity = activity; }

        public Builder configDialog(ConfigDialog config) { config.onConfig(params); return this; }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setText(String text) { this.text = text; return this; }

        public Builder setItems(String[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            itemListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; return this; }

        public Builder setWidth(float width) { params.width = width; return this; }

        /** Commits the dialog fragment under the tag "CircleDialog"; it shows once the main looper runs. */
        public DialogFragment show() {
            CircleDialog dialog = new CircleDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            dialog.show(activity.getSupportFragmentManager(), "CircleDialog");
            return dialog;
        }
    }
}
