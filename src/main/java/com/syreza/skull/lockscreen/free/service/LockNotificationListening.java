/*
 * Tracks whether a call notification is showing, through a static flag that the lock screens read.
 */
package com.syreza.skull.lockscreen.free.service;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * The listener that notification access grants. allowLeave is true while a call notification is
 * posted, so the lock screens let the call screen come to the front.
 */
public class LockNotificationListening extends NotificationListenerService {
    /**
     * Static, so activities can read it without a reference to the service; only notifications in
     * the call category change it.
     */
    public static boolean allowLeave;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // equals is called on the constant, so a notification without a category is ignored
        // instead of throwing.
        if (Notification.CATEGORY_CALL.equals(sbn.getNotification().category)) {
            allowLeave = true;
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (Notification.CATEGORY_CALL.equals(sbn.getNotification().category)) {
            allowLeave = false;
        }
    }
}
