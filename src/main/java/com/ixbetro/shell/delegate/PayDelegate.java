/*
 * Shows a short toast for the payment result; the order is not used.
 */
package com.ixbetro.shell.delegate;

import android.widget.Toast;

import com.mofang.api.MofangAPI;

public class PayDelegate implements MofangAPI.IPayDelegate {
	@Override
	public void onPayResult(boolean paid, String order) {
		MofangAPI.getCommonDelegate().showToast(paid ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT);
	}
}
