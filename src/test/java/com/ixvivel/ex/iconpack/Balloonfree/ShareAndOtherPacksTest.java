/*
 * Tests two actions of the head panel. The share button starts a chooser titled with the app name;
 * it wraps an ACTION_SEND with the app name as subject and the app's store link formatted into
 * icon_pack_share. The other-pack line starts a store search for com.ixvivel.ex.iconpack.
 */
package com.ixvivel.ex.iconpack.Balloonfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The head panel's share button and its "other icon pack" line. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndOtherPacksTest
{

	@Test
	public void shareStartsChooserWithAppNameAndStoreLink()
	{
		MainActivity activity = PreviewScreenTest.launch();
		activity.findViewById(R.id.share).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		String appName = activity.getString(R.string.app_name);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(appName, chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual send intent as its EXTRA_INTENT extra, so subject and
		// text are read from there.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(appName, send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The expected text is the string resource with the store link filled in, so the check
		// follows any change to that resource's wording.
		assertEquals(activity.getString(R.string.icon_pack_share,
				"https://play.google.com/store/apps/details?id=com.ixvivel.ex.iconpack.Balloonfree"),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherIconPackLineOpensStoreSearch()
	{
		MainActivity activity = PreviewScreenTest.launch();
		activity.findViewById(R.id.other_icon_pack_layout).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=com.ixvivel.ex.iconpack", intent.getDataString());
	}
}
