/*
 * Provides the dialog content that lists five launchers. Each button checks whether its launcher's
 * package is installed: if not, it opens that package's store page and shows a toast; if it is, it
 * calls the matching LauncherIntents method and finishes the host activity. showInDialog lazily
 * creates one AlertDialog per view, shows it, sizes the window, then makes this view the dialog's
 * content and swaps the cancel listener for a DialogDismissListener. Every click in onClick ends
 * by dismissing the dialog.
 */
package com.ixvivel.ex.iconpack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvivel.ex.iconpack.Balloonfree.R;

public class LaucherSelecterView extends LinearLayout implements View.OnClickListener
{
	private View cancelLayout;
	/**
	 * Created by the first showInDialog call and reused by later calls on the same view.
	 */
	Dialog dialog;

	public LaucherSelecterView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		cancelLayout = findViewById(R.id.cancel_layout);

		// All five launcher buttons route to onClick, which picks the target by view id.
		findViewById(R.id.go_laucher).setOnClickListener(this);
		findViewById(R.id.nova).setOnClickListener(this);
		findViewById(R.id.adw).setOnClickListener(this);
		findViewById(R.id.apex).setOnClickListener(this);
		findViewById(R.id.solo).setOnClickListener(this);
		// Replaced in showInDialog by a listener that dismisses the dialog.
		cancelLayout.setOnClickListener(this);
	}

	public void setCancelClickListener(OnClickListener onClickListener)
	{
		cancelLayout.setOnClickListener(onClickListener);
	}

	public void showInDialog()
	{
		if (null == dialog)
		{
			dialog = new AlertDialog.Builder(getContext()).create();
		}
		// The dialog is shown before its content is set, because AlertDialog builds its own
		// content when first shown and would overwrite a view set earlier.
		dialog.show();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		// Example: if dpToPx(60.0F) returns 180 on a 1080 px wide screen, the dialog window is 900
		// px wide; the height wraps the list.
		p.width = ScreenUtil.screenWidth - ScreenUtil.dpToPx(60.0F);
		p.height = LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(p);
		dialog.setContentView(this);

		// A new dismiss listener replaces the onClick routing from onFinishInflate each time the
		// dialog is shown.
		setCancelClickListener(new DialogDismissListener(this));
	}

	@Override
	public void onClick(View v)
	{
		// Each case uses the same package string for the install check and for the store page.
		switch (v.getId())
		{
			case R.id.go_laucher:
				if (!LauncherInstallHelper.isAppInstalled(getContext(), "com.gau.go.launcherex", null))
				{
					LauncherInstallHelper.openMarket(getContext(), "com.gau.go.launcherex");
					Toast.makeText(getContext(), R.string.launcher_not_installed, Toast.LENGTH_SHORT).show();
				} else
				{
					LauncherIntents.applyGoLauncherTheme(getContext());
					// The host activity finishes only after the theme intents have been sent.
					closeHostActivity();
				}
				break;
			case R.id.solo:
				if (!LauncherInstallHelper.isAppInstalled(getContext(), "home.solo.launcher.free", null))
				{
					LauncherInstallHelper.openMarket(getContext(), "home.solo.launcher.free");
					Toast.makeText(getContext(), R.string.launcher_not_installed, Toast.LENGTH_SHORT).show();
				} else
				{
					LauncherIntents.applySoloTheme(getContext());
					closeHostActivity();
				}
				break;
			case R.id.nova:
				if (!LauncherInstallHelper.isAppInstalled(getContext(), "com.teslacoilsw.launcher", null))
				{
					LauncherInstallHelper.openMarket(getContext(), "com.teslacoilsw.launcher");
					Toast.makeText(getContext(), R.string.launcher_not_installed, Toast.LENGTH_SHORT).show();
				} else
				{
					LauncherIntents.applyNovaTheme(getContext());
					closeHostActivity();
				}
				break;
			case R.id.adw:
				if (!LauncherInstallHelper.isAppInstalled(getContext(), "org.adw.launcher", null))
				{
					LauncherInstallHelper.openMarket(getContext(), "org.adw.launcher");
					Toast.makeText(getContext(), R.string.launcher_not_installed, Toast.LENGTH_SHORT).show();
				} else
				{
					LauncherIntents.applyAdwTheme(getContext());
					closeHostActivity();
				}
				break;
			case R.id.apex:
				if (!LauncherInstallHelper.isAppInstalled(getContext(), "com.anddoes.launcher", null))
				{
					LauncherInstallHelper.openMarket(getContext(), "com.anddoes.launcher");
					Toast.makeText(getContext(), R.string.launcher_not_installed, Toast.LENGTH_SHORT).show();
				} else
				{
					LauncherIntents.applyApexTheme(getContext());
					closeHostActivity();
				}
				break;
			default:
				break;
		}
		// Runs after every button, installed or not, so dialog must already exist; showInDialog
		// creates it.
		dialog.dismiss();
	}

	private void closeHostActivity()
	{
		// View.inflate in MainActivity passes the activity as the context, so this check passes
		// for that caller and the selector's host screen closes.
		if (getContext() instanceof Activity)
		{
			((Activity) getContext()).finish();
		}
	}
}
