/*
 * Manages the socket connection through a ReaderThread, reporting its lifecycle to a
 * ConnectionCallbacks listener and passing received text to CoreAPI. connect starts a reader and,
 * when multi-domain is enabled, arms a 10-second timer that shuts the reader down unless accept or
 * disconnect cancels it first. Failed attempts and unrequested drops start a fresh reader through
 * reconnect. disconnect records a Reason so that onSocketDisconnected can tell a requested close
 * from a lost one.
 */
package com.bralevo.live.api.impl;

import android.util.Log;

import com.bralevo.live.core.CoreAPI;
import com.bralevo.live.logic.Event;
import com.bralevo.live.network.ReaderThread;
import com.bralevo.live.network.SocketFactory;
import com.bralevo.live.network.callbacks.ConnectionCallbacks;
import com.bralevo.live.network.callbacks.SocketCallbacks;
import com.bralevo.live.utils.U;
import com.bralevo.live.utils.Utils;

public class Live1ConnectionManager implements INetworkAPI, SocketCallbacks
{

	private static final String TAG = "NetworkAPI";

	private Runnable waitForResponseRunnable;
	private ConnectionCallbacks callback;
	private ReaderThread readerThread;
	/**
	 * Set by disconnect and cleared at the end of onSocketDisconnected; a null value there means
	 * the close was not requested.
	 */
	private Reason reason;
	private CoreAPI mCoreAPI;


	public Live1ConnectionManager(CoreAPI mCoreAPI)
	{
		this.reason = null;
		this.mCoreAPI = mCoreAPI;
	}

	@Override
	public void reconnect()
	{
		if (!U.config().isMultiDomainEnabled()) return;

		if (!readerThread.isInterrupted())
		{
			readerThread.clearAll();
		}

		readerThread = new ReaderThread(7000L, this);
		readerThread.start();
		delayConnectionClose();
	}

	@Override
	public void accept()
	{
		removeCallback();
	}

	/**
	 * Connect to server.
	 */
	@Override
	public void connect(ConnectionCallbacks callback)
	{
		Utils.Log(Log.ERROR, TAG, "connect()");

		SocketFactory.clearCachedServers();

		this.callback = callback;
		readerThread = new ReaderThread(7000L, this);
		readerThread.start();
		delayConnectionClose();
	}

	// Shuts the reader down if no response arrives in time.
	private synchronized void delayConnectionClose()
	{
		if (!U.config().isMultiDomainEnabled()) return;

		// The lambda reads readerThread when it fires after 10000 ms, so it shuts down whichever
		// reader is current at that moment, not necessarily the one started alongside this timer.
		waitForResponseRunnable = () -> readerThread.shutdown(false);

		U.handler().postDelayed(waitForResponseRunnable, 10000L);
	}

	/**
	 * Disconnect from server.
	 */
	@Override
	public void disconnect(Reason reason)
	{
		Utils.Log(Log.ERROR, TAG, "disconnect()");
		this.reason = reason;

		removeCallback();
		readerThread.shutdown();

	}

	/**
	 * Send message to server.
	 *
	 * @param content command to send.
	 */
	@Override
	public void send(String content)
	{
		readerThread.write(content);
	}

	/**
	 * Socket has been connected. Notify listeners.
	 *
	 * @param domain connected domain
	 */
	@Override
	public void onSocketConnected(String domain)
	{
		Utils.Log(Log.ERROR, TAG, "connected");

		if (callback != null)
		{
			callback.onSocketConnected(domain);
		}
	}

	/**
	 * Called if socket failed to connect.
	 *
	 * @param allFailed <code>true</code> to report the failure instead of reconnecting.
	 */
	@Override
	public void onConnectFailed(boolean allFailed)
	{
		Utils.Log(Log.ERROR, TAG, "Failed to connect.");

		removeCallback();
		readerThread.clearAll();

		if (allFailed)
		{
			if (callback != null)
			{
				callback.onConnectFailed(allFailed);
			}
		}
		else
		{
			reconnect();
		}
	}

	private synchronized void removeCallback()
	{
		if (!U.config().isMultiDomainEnabled()) return;


		// Cancelling the timer marks the connection as answered, and a null runnable later tells
		// onSocketDisconnected that no response timer is pending.
		U.handler().removeCallbacks(waitForResponseRunnable);
		waitForResponseRunnable = null;
	}

	/**
	 * Receive message from socket.
	 */
	@Override
	public void onMessageReceived(String content)
	{
		mCoreAPI.onReceive(content);
	}

	/**
	 * Socket has been closed or connection has been lost.
	 */
	@Override
	public void onSocketDisconnected()
	{
		Utils.Log(Log.ERROR, TAG, "disconnected");

		U.eventQueue().postEvent(Event.EVENT_LIVE1_DISCONNECTED, reason != null ? reason : Reason.NETWORK);

		// This reconnects after a network or system reason, or when no reason was given while the
		// response timer is still pending, such as a drop before accept. Any other reason set by
		// disconnect ends the connection.
		if ((reason == Reason.NETWORK || reason == Reason.SYSTEM ||
				(reason == null && waitForResponseRunnable != null)) &&
						U.config().isMultiDomainEnabled())
		{
			removeCallback();
			readerThread.clearAll();

			reconnect();
		}

		// Cleared so that a later unrequested drop is not taken for the previous requested close.
		reason = null;
	}

}
