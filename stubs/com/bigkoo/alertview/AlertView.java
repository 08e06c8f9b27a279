// Stand-in for the Bigkoo Android-AlertView library's com.bigkoo.alertview.AlertView: a dialog laid over
// the activity's content, showing its title, message, extra views and buttons (destructive ones first,
// then the others, then cancel; an Alert with at most two buttons puts them in one row, cancel first).
// A button click calls OnItemClickListener with the button's position among destructive + others, or
// CANCELPOSITION for cancel, and then dismisses the view.
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCELPOSITION = -1;
    private static final int HORIZONTAL_BUTTONS_MAXCOUNT = 2;

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout loAlertHeader;
    private ViewGroup decorView;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        float dp = context.getResources().getDisplayMetrics().density;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * dp);
        contentContainer.setBackground(background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
        int margin = (int) ((style == Style.Alert ? 30 : 10) * dp);
        params.setMargins(margin, 0, margin, style == Style.Alert ? 0 : margin);
        rootView.addView(contentContainer, params);
        loAlertHeader = new LinearLayout(context);
        loAlertHeader.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(loAlertHeader);
        if (title != null) {
            TextView tvTitle = text(title, 0xFF333333, 18, dp);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            loAlertHeader.addView(tvTitle);
        }
        if (msg != null) {
            loAlertHeader.addView(text(msg, 0xFF666666, 14, dp));
        }

        List<String> datas = new ArrayList<>();
        if (destructive != null) {
            datas.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            datas.addAll(Arrays.asList(others));
        }
        int count = datas.size() + (cancel != null ? 1 : 0);
        LinearLayout buttons = new LinearLayout(context);
        boolean horizontal = style == Style.Alert && count <= HORIZONTAL_BUTTONS_MAXCOUNT;
        buttons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        contentContainer.addView(buttons);
        if (cancel != null && horizontal) {
            addButton(buttons, cancel, 0xFF007AFF, CANCELPOSITION, horizontal, dp);
        }
        for (int i = 0; i < datas.size(); i++) {
            boolean isDestructive = destructive != null && i < destructive.length;
            addButton(buttons, datas.get(i), isDestructive ? 0xFFFF3B30 : 0xFF007AFF, i, horizontal, dp);
        }
        if (cancel != null && !horizontal) {
            addButton(buttons, cancel, 0xFF007AFF, CANCELPOSITION, horizontal, dp);
        }
    }

    private TextView text(String s, int color, int sp, float dp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * dp);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void addButton(LinearLayout buttons, String label, int color, final int position, boolean horizontal, float dp) {
        TextView button = text(label, color, 16, dp);
        button.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
            dismiss();
        });
        buttons.addView(button, horizontal ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public AlertView addExtView(View extView) {
        loAlertHeader.addView(extView);
        return this;
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public AlertView setCancelable(boolean isCancelable) {
        rootView.setOnClickListener(isCancelable ? v -> dismiss() : null);
        rootView.setClickable(true);
        return this;
    }

    public void setMarginBottom(int marginBottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.bottomMargin = marginBottom;
        contentContainer.setLayoutParams(params);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Adds the overlay at once with no entrance animation, unlike the library, which animates the
     * content in.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay on the next frame with no exit animation, unlike the library, which
     * plays its out animation before removing it.
     */
    public void dismiss() {
        rootView.post(this::dismissImmediately);
    }

    public void dismissImmediately() {
        if (decorView != null) {
            decorView.removeView(rootView);
        }
    }

    public static class Builder {
        private Context context;
        private Style style = Style.Alert;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        /**
         * Builds an alert with no title, message, buttons or click listener, since this Builder
         * takes only context and style; the library's Builder also sets those.
         */
        public AlertView build() {
            return new AlertView(null, null, null, null, null, context, style, null);
        }
    }
}
