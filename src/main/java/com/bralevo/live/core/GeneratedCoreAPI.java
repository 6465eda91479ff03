/*
 * Wraps CoreAPI so that each overridden request and each incoming message runs on the inherited
 * executor instead of the calling thread, by handing the superclass call to runOnBackground. A
 * Handler bound to the main looper is created at construction for runOnUIThread. That method runs
 * an action directly when already on the main thread and posts it otherwise.
 */
package com.bralevo.live.core;

import android.os.Handler;
import android.os.Looper;

import com.bralevo.live.core.api.LoginData;

public final class GeneratedCoreAPI extends CoreAPI {
	private Handler handler;

	public GeneratedCoreAPI() {
		init();
	}

	private void runOnUIThread(Runnable action) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			action.run();
		} else {
			this.handler.post(action);
		}
	}

	@Override
	public void onReceive(final String message) {
		// The message is captured by the lambda and handed to the superclass on the executor
		// thread, so the caller returns before the message is processed.
		runOnBackground(() -> super.onReceive(message));
	}

	@Override
	public void reset() {
		runOnBackground(super::reset);
	}

	@Override
	public void onTermsAndCondition(final boolean accepted) {
		runOnBackground(() -> super.onTermsAndCondition(accepted));
	}

	@Override
	public void logout(final boolean flag) {
		runOnBackground(() -> super.logout(flag));
	}

	@Override
	public void requestToken(final int tokenType) {
		runOnBackground(() -> super.requestToken(tokenType));
	}

	@Override
	public void requestUrls(final String[] keys, final String param) {
		runOnBackground(() -> super.requestUrls(keys, param));
	}

	@Override
	public void login(final LoginData loginData) {
		runOnBackground(() -> super.login(loginData));
	}

	@Override
	public void requestChangePassword(final String oldPassword, final String newPassword) {
		runOnBackground(() -> super.requestChangePassword(oldPassword, newPassword));
	}

	@Override
	public void requestUMSLogout() {
		runOnBackground(super::requestUMSLogout);
	}

	@Override
	public void requestTempTokenWithCallback(final String tokenType, final CoreWrapper.OnTokenReceivedCallback callback) {
		runOnBackground(() -> super.requestTempTokenWithCallback(tokenType, callback));
	}

	private void runOnBackground(Runnable runnable) {
		this.executor.submit(runnable);
	}

	private void init() {
		handler = new Handler(Looper.getMainLooper());
	}
}
