/*
 * Tests the first-launch notice. The first launch schedules one RTC_WAKEUP alarm about two days
 * ahead; firing it posts notification 1 with the notice title and detail, and that notification's
 * tap opens the store page of com.ixvivel.ex.kp. A second launch schedules no alarm.
 */
package com.ixvivel.ex.iconpack.Balloonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The alarm of the first launch, its notification, and the KP store page. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartNoticeTest
{

	@Test
	public void firstLaunchNoticeLeadsToKpStorePage() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		long before = System.currentTimeMillis();
		PreviewScreenTest.launch();

		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// An hour's margin on either side of two days (172,800,000 ms plus or minus 3,600,000 ms)
		// keeps the check independent of when exactly scheduling ran.
		long twoDays = 2 * 24 * 3600 * 1000L, hour = 3600 * 1000L;
		assertTrue(alarm.triggerAtTime > before + twoDays - hour
				&& alarm.triggerAtTime < System.currentTimeMillis() + twoDays + hour);

		// Sending the alarm's pending intent and then idling the main looper lets its receiver run
		// and post the notification.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) app.getSystemService(
				Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals(app.getString(R.string.notice_title),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.notice_detail),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.ixvivel.ex.kp", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void laterLaunchSchedulesNoAlarm()
	{
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE));
		PreviewScreenTest.launch();
		// Taking the first launch's alarm off the queue means any alarm left afterwards could only
		// come from the second launch.
		alarms.getNextScheduledAlarm();
		PreviewScreenTest.launch();
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
