package com.ixvivel.ex.iconpack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvivel.ex.iconpack.Balloonfree.R;

/**
 * Shows the first-start notice when its alarm fires, and opens the KP app's store page when the
 * notice is tapped.
 */
public class NotifyUtil$NotifyShowBroadCastReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if ("com.ixvivel.ex.iconpack.SHOW_NOTIFY".equals(intent.getAction()))
		{
			NotifyUtil.showNotification(context);
		} else if ("com.ixvivel.ex.iconpack.DOWNLOADKP".equals(intent.getAction()))
		{
			LauncherInstallHelper.openMarket(context, context.getString(R.string.kp_package));
		}
	}
}
