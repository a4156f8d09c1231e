/*
 * Builds a notification whose body is a custom RemoteViews layout with a title, a text line and
 * one clickable button, each resolved by resource name at run time. Builder extends the platform
 * Notification.Builder. The title and text setters write into the shared RemoteViews and also into
 * the parent builder, while the button setters touch only the view. build and getNotification
 * attach that view just before delegating, so setters may be called in any order beforehand.
 */
package com.tallalix.updateself.widget;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.widget.RemoteViews;

import com.tallalix.updateself.util.CPResourceUtil;
import com.tallalix.updateself.util.RClassUtils;

public class NotificationEndButton {
    public static class Builder extends Notification.Builder {
        private Context mContext;
        private RemoteViews mRemoteViews;
        private int mColor;

        /**
         * The channel constructor is for API 26 and up. Both constructors start mColor at 0 and
         * inflate the same layout, looked up by name through CPResourceUtil.
         */
        @TargetApi(Build.VERSION_CODES.O)
        public Builder(Context context, String channelId) {
            super(context, channelId);
            mColor = 0;
            mContext = context;
            mRemoteViews = new RemoteViews(context.getPackageName(), CPResourceUtil.getLayoutId(mContext, "updateself_notification_endbutton"));
        }

        public Builder(Context context) {
            super(context);
            mColor = 0;
            mContext = context;
            mRemoteViews = new RemoteViews(context.getPackageName(), CPResourceUtil.getLayoutId(mContext, "updateself_notification_endbutton"));
        }

        /**
         * Styles the view's icon slot: it sets a background drawable found by name and tints it
         * with resolveColor using SRC_ATOP. It then pads all four sides by the framework dimension
         * found by name, or by the preset id if that lookup throws.
         */
        private void applyLargeIconBackground(RemoteViews remoteViews) {
            remoteViews.setInt(android.R.id.icon, "setBackgroundResource", CPResourceUtil.getDrawableId(mContext, "updateself_notification_icon_legacy_bg"));
            remoteViews.setDrawableTint(android.R.id.icon, true, resolveColor(), PorterDuff.Mode.SRC_ATOP);
            int id = 11;
            try {
                id = RClassUtils.getDimenByName("com.android.internal", "notification_large_icon_circle_padding");
            } catch (Exception ignored) {}
            int padding = mContext.getResources().getDimensionPixelSize(id);
            remoteViews.setViewPadding(android.R.id.icon, padding, padding, padding, padding);
        }

        /**
         * mColor is zeroed on entry, so the lookup branch below always runs. The color id comes
         * from the framework resource by name, or from this app's own resource of the same name if
         * that lookup throws, and is then resolved to a color value.
         */
        private int resolveColor() {
            this.mColor = 0;
            int notificationColor;
            notificationColor = this.mColor;
            if (notificationColor == 0) {
                try {
                    notificationColor = RClassUtils.getColorByName("com.android.internal", "notification_icon_bg_color");
                } catch (Exception e) {
                    notificationColor = CPResourceUtil.getColorId(mContext, "notification_icon_bg_color");
                }
                notificationColor = mContext.getResources().getColor(notificationColor);
            }
            return notificationColor;
        }

        @Override
        public Notification build() {
            // setContent is applied on each build so the custom view replaces the default layout;
            // getNotification does the same for callers of the older API.
            setContent(mRemoteViews);
            return super.build();
        }

        @Override
        public Notification getNotification() {
            setContent(mRemoteViews);
            return super.getNotification();
        }

        public Builder setButtonIntent(PendingIntent pendingIntent) {
            mRemoteViews.setOnClickPendingIntent(CPResourceUtil.getId(mContext, "button"), pendingIntent);
            return this;
        }

        public Builder setButtonText(CharSequence text) {
            mRemoteViews.setTextViewText(CPResourceUtil.getId(mContext, "button"), text);
            return this;
        }

        @Override
        public Builder setColor(int color) {
            mColor = color;
            // Color is forwarded to the parent only above API 21, but it is kept in mColor either
            // way.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                super.setColor(color);
            }
            return this;
        }

        @Override
        public Builder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public Builder setContentText(CharSequence text) {
            mRemoteViews.setTextViewText(CPResourceUtil.getId(mContext, "text"), text);
            super.setContentText(text);
            return this;
        }

        @Override
        public Builder setContentTitle(CharSequence title) {
            mRemoteViews.setTextViewText(CPResourceUtil.getId(mContext, "title"), title);
            super.setContentTitle(title);
            return this;
        }

        @Override
        public Builder setPriority(int priority) {
            // Priority is forwarded only above API 16; on older levels the call does nothing but
            // still returns this for chaining.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                super.setPriority(priority);
            }
            return this;
        }

        @Override
        public Builder setSmallIcon(int icon) {
            // The view's icon shows the application's own icon from ApplicationInfo, while the
            // given resource goes only to the parent builder as the small icon.
            mRemoteViews.setImageViewResource(android.R.id.icon, mContext.getApplicationInfo().icon);
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public Builder setTicker(CharSequence charSequence) {
            super.setTicker(charSequence);
            return this;
        }
    }
}
