/*
 * Schedules a single notice two days after the first launch and handles what follows.
 * scheduleFirstNotice sets an RTC_WAKEUP alarm once, guarded by a flag in the activity's private
 * preferences. When the alarm fires, the nested receiver posts a notification; tapping it
 * broadcasts back to the same receiver with a second action, and the receiver then opens a store
 * page for the package named in a string resource.
 */
package com.ixvivel.ex.iconpack;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixvivel.ex.iconpack.Balloonfree.R;

import java.util.Calendar;

public class NotifyUtil
{

	public static void scheduleFirstNotice(Activity mainActivity)
	{
		// getPreferences is keyed to the calling activity's class, so the flag belongs to that
		// activity only.
		SharedPreferences preferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		if (!preferences.getBoolean("notified", false))
		{
			scheduleNoticeAlarm(mainActivity);
			// The flag is stored after the alarm is set, so later launches skip scheduling; commit
			// writes the value synchronously.
			preferences.edit().putBoolean("notified", true).commit();
		}
	}

	private static void scheduleNoticeAlarm(Context context)
	{
		Intent intent = new Intent(context, NotifyShowBroadCastReceiver.class);
		intent.setAction("com.ixvivel.ex.iconpack.SHOW_NOTIFY");
		// Request code 0 with no flags means an identical intent yields the same PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Calendar.add rolls over month ends; for example, the 30th of a 30-day month becomes the
		// 2nd of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, 2);// 2天后启动
		final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

	}

	static void showNotification(Context context)
	{
		CharSequence tickerText = context.getText(R.string.notice_detail);
		Notification notification = new Notification(R.drawable.kp_icon, tickerText, System.currentTimeMillis());
		Intent intent = new Intent(context, NotifyShowBroadCastReceiver.class);
		intent.setAction("com.ixvivel.ex.iconpack.DOWNLOADKP");
		// A tap sends DOWNLOADKP to the receiver instead of opening a screen directly.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		notification.setLatestEventInfo(context, context.getText(R.string.notice_title), tickerText, contentIntent);
		// FLAG_AUTO_CANCEL removes the notice from the shade once it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		final NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 1 is fixed, so a later notify with the same id replaces this notice.
		notificationManager.notify(1, notification);
	}

	/**
	 * Shows the first-start notice when its alarm fires, and opens the KP app's store page when the
	 * notice is tapped.
	 */
	public static class NotifyShowBroadCastReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Both actions arrive at this one receiver; any other action is ignored.
			if ("com.ixvivel.ex.iconpack.SHOW_NOTIFY".equals(intent.getAction()))
			{
				showNotification(context);
			} else if ("com.ixvivel.ex.iconpack.DOWNLOADKP".equals(intent.getAction()))
			{
				LauncherInstallHelper.openMarket(context, context.getString(R.string.kp_package));
			}
		}
	}
}
