/*
 * Lays a head panel and a bottom panel over a preview pager and slides both panels off screen or
 * back with nineoldandroids animations. panelsVisible is the shared state: it decides whether the
 * page arrows follow the current page and whether the panels consume touches. togglePanels sets
 * animating to true and nothing in this class resets it, so a later toggle depends on the listener
 * attached to the head panel's animation clearing it. setAdapter must run after inflation so that
 * pageCount matches the adapter.
 */
package com.ixvivel.ex.iconpack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvivel.ex.iconpack.Balloonfree.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class IconPackMainView extends FrameLayout
{
	ViewPager pager;

	private View headPanel, bottomPanel;

	View lastPageButton, nextPageButton, applyIconButton;
	private View shareButton;
	private TextView otherIconPackDetail;
	View otherIconPackLayout;

	/**
	 * pageCount is copied from the adapter in setAdapter; it stays 0 if no adapter was set, and
	 * then no position equals pageCount - 1, so onPageSelected never hides the next arrow.
	 */
	int pageCount;
	/**
	 * panelsVisible starts true because the panels begin in place; animating makes togglePanels
	 * ignore taps while a slide is still running.
	 */
	boolean panelsVisible = true, animating = false;

	public IconPackMainView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public IconPackMainView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public IconPackMainView(Context context)
	{
		super(context);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		pager = (ViewPager) findViewById(R.id.viewpager);
		headPanel = findViewById(R.id.head_panel);
		bottomPanel = findViewById(R.id.bottom_panel);
		lastPageButton = findViewById(R.id.last_page);
		nextPageButton = findViewById(R.id.next_page);
		otherIconPackDetail = (TextView) findViewById(R.id.other_icon_pack_detail);
		// Both arrows start hidden because the panels are visible at first; they only appear after
		// the panels are hidden.
		lastPageButton.setVisibility(INVISIBLE);
		nextPageButton.setVisibility(INVISIBLE);

		shareButton = findViewById(R.id.share);
		applyIconButton = findViewById(R.id.apply_icon);

		pager.setOnPageChangeListener(pageChangeListener);

		otherIconPackLayout = findViewById(R.id.other_icon_pack_layout);
		otherIconPackLayout.setOnClickListener(new OtherIconPackClickListener(this));
		setPanelTouchListeners();
		lastPageButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				pager.setCurrentItem(pager.getCurrentItem() - 1, true);
			}
		});

		nextPageButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			}
		});
		shareButton.setOnClickListener(new ShareClickListener(this));
		// Runs once per inflation, so the arrow span is appended only once to the detail text.
		appendArrowIcon();
	}

	private void appendArrowIcon()
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.right_arrow_icon);
		ImageSpan span = new ImageSpan(getContext(), bitmap, ImageSpan.ALIGN_BASELINE);

		// The arrow image replaces the four letters after the two leading spaces (indexes 2 to 6).
		SpannableString spannableString = new SpannableString("  face");
		spannableString.setSpan(span, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		otherIconPackDetail.append(spannableString);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{

		@Override
		public void onPageSelected(int position)
		{
			// The arrows follow the page only while the panels are hidden. Example with pageCount
			// 3: page 0 shows only next, page 2 shows only last.
			if (!panelsVisible)
			{
				if (position == 0)
				{
					lastPageButton.setVisibility(INVISIBLE);
				} else
				{
					lastPageButton.setVisibility(VISIBLE);
				}
				if (position == pageCount - 1)
				{
					nextPageButton.setVisibility(INVISIBLE);
				} else
				{
					nextPageButton.setVisibility(VISIBLE);
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{

		}

		@Override
		public void onPageScrollStateChanged(int state)
		{

		}
	};

	public void togglePanels()
	{
		// A tap during an animation is dropped entirely, so panelsVisible cannot flip while the
		// panels are still moving.
		if (!animating)
		{
			animating = true;
			if (panelsVisible)
			{
				hideHeadPanel();
				hideBottomPanel();
			} else
			{
				showHeadPanel();
				showBottomPanel();
				// The arrows are hidden explicitly when the panels come back, because the
				// onPageSelected call below leaves them alone while panelsVisible is true.
				lastPageButton.setVisibility(View.INVISIBLE);
				nextPageButton.setVisibility(View.INVISIBLE);
			}
			// The flag must flip before the call below, since onPageSelected only updates the
			// arrows when panelsVisible is false.
			panelsVisible = !panelsVisible;
			// Once the panels are hidden, the arrows for the current page are shown.
			pageChangeListener.onPageSelected(pager.getCurrentItem());
		}
	}

	private void showHeadPanel()
	{
		// Only the head panel's animation carries animationListener, so each toggle reports to it
		// once rather than twice.
		ViewPropertyAnimator.animate(headPanel).translationY(0.0F).setListener(animationListener);
	}

	private void showBottomPanel()
	{
		ViewPropertyAnimator.animate(bottomPanel).translationY(0.0F);
	}

	private void hideHeadPanel()
	{
		// The height is read at call time; for example, a 120 px panel moves to translationY -120,
		// which puts it just above the top edge.
		ViewPropertyAnimator.animate(headPanel).translationY(-headPanel.getHeight()).setListener(animationListener);
	}

	private void hideBottomPanel()
	{
		// Moves the panel down by its own height, which puts it just below the bottom edge; no
		// listener is attached here.
		ViewPropertyAnimator.animate(bottomPanel).translationY(bottomPanel.getHeight());
	}

	public void setApplyIconListener(OnClickListener onClickListener)
	{
		applyIconButton.setOnClickListener(onClickListener);
	}

	private Animator.AnimatorListener animationListener = new PanelAnimationListener(this);

	public void setAdapter(PagerAdapter pagerAdapter)
	{
		pager.setAdapter(pagerAdapter);
		// A null adapter leaves pageCount at its previous value.
		if (null != pagerAdapter)
		{
			pageCount = pagerAdapter.getCount();
		}
	}

	/**
	 * Each listener returns panelsVisible: while the panels are shown they consume their touches,
	 * so the touches do not reach the pager underneath; once hidden they let touches through.
	 */
	final void setPanelTouchListeners()
	{
		headPanel.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return panelsVisible;
			}
		});
		bottomPanel.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return panelsVisible;
			}
		});
	}
}
