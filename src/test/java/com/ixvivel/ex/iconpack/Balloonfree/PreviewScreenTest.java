/*
 * Tests the preview screen. launch starts MainActivity from the package's launch intent and drains
 * the main looper, and the other test classes reuse it. A tap on the pager's first child slides
 * the head panel up and the bottom panel down by their own heights. While the panels are out, the
 * last and next arrows follow the current page among three; while the panels show, both arrows
 * hide. A tap made during the slide is ignored.
 */
package com.ixvivel.ex.iconpack.Balloonfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The preview pager, its panels and its arrows. */
@RunWith(RobolectricTestRunner.class)
public class PreviewScreenTest
{
	private MainActivity activity;

	/** Launches MainActivity as the home screen does, through the manifest's launcher entry. */
	static MainActivity launch()
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixvivel.ex.iconpack.Balloonfree");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Idling runs the work posted during startup, so views and alarms are in place when tests
		// read them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private View view(int id)
	{
		return activity.findViewById(id);
	}

	private ViewPager pager()
	{
		return (ViewPager) view(R.id.viewpager);
	}

	private void tapPreview()
	{
		// Clicking the pager's first child is the tap that toggles the panels.
		pager().getChildAt(0).performClick();
	}

	private void slide()
	{
		// One second of looper time lets the panel slide finish, so its end listener has already
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void assertArrows(int last, int next)
	{
		assertEquals(last, view(R.id.last_page).getVisibility());
		assertEquals(next, view(R.id.next_page).getVisibility());
	}

	private void assertPanelsOut(boolean out)
	{
		View head = view(R.id.head_panel), bottom = view(R.id.bottom_panel);
		// Out means the head moved up by its full height and the bottom moved down by its own;
		// half a pixel allows for float rounding.
		assertEquals(out ? -head.getHeight() : 0, head.getTranslationY(), 0.5F);
		assertEquals(out ? bottom.getHeight() : 0, bottom.getTranslationY(), 0.5F);
	}

	@Test
	public void launchShowsThreePreviewsPanelsAndNoArrows()
	{
		activity = launch();
		assertEquals(3, pager().getAdapter().getCount());
		assertArrows(View.INVISIBLE, View.INVISIBLE);
		assertPanelsOut(false);
		Spanned detail = (Spanned) ((TextView) view(R.id.other_icon_pack_detail)).getText();
		assertEquals(1, detail.getSpans(0, detail.length(), ImageSpan.class).length);
	}

	@Test
	public void tapSlidesPanelsOutAndArrowsTurnAndFollowThePages()
	{
		activity = launch();
		tapPreview();
		slide();
		assertPanelsOut(true);
		assertArrows(View.INVISIBLE, View.VISIBLE);

		view(R.id.next_page).performClick();
		assertEquals(1, pager().getCurrentItem());
		assertArrows(View.VISIBLE, View.VISIBLE);
		view(R.id.next_page).performClick();
		assertEquals(2, pager().getCurrentItem());
		assertArrows(View.VISIBLE, View.INVISIBLE);
		view(R.id.last_page).performClick();
		assertEquals(1, pager().getCurrentItem());
		assertArrows(View.VISIBLE, View.VISIBLE);

		tapPreview();
		slide();
		assertPanelsOut(false);
		assertArrows(View.INVISIBLE, View.INVISIBLE);
	}

	@Test
	public void tapDuringSlideIsIgnored()
	{
		activity = launch();
		tapPreview();
		// The second tap lands mid-slide and is dropped, so the panels end out rather than back
		// in.
		tapPreview();
		slide();
		assertPanelsOut(true);
		assertArrows(View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void swipeWhilePanelsShowKeepsArrowsHidden()
	{
		activity = launch();
		pager().setCurrentItem(1);
		// The arrows stay hidden while the panels show, even on a middle page where both would
		// otherwise appear.
		assertArrows(View.INVISIBLE, View.INVISIBLE);
	}
}
