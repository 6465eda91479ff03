package com.bralevo.live.logic;

/**
 * What the EventQueue delivers. The data posted with each is named beside it.
 */
public enum Event {
    /** The "host:port" connected to. */
    EVENT_LIVE1_CONNECTED,
    /** True when every server has failed. */
    EVENT_LIVE1_CONNECT_FAILED,
    /** The INetworkAPI.Reason. */
    EVENT_LIVE1_DISCONNECTED,
    EVENT_ON_CHIP_SELECTED,
    /** The username. */
    EVENT_LOGIN_SUCCESS,
    EVENT_LOGIN_FAILED,
    /** The flag sent with the logout. */
    EVENT_LOGOUT,
    EVENT_CHANGE_PASSWORD_SUCCESS,
    EVENT_CHANGE_PASSWORD_FAILED,
    /** The token. */
    EVENT_TOKEN_RECEIVED,
    EVENT_TOKEN_FAILED,
    /** A map from each key to its URL. */
    EVENT_URLS_RECEIVED,
    EVENT_URLS_FAILED,
    EVENT_UMS_LOGOUT_SUCCESS,
    EVENT_UMS_LOGOUT_FAILED,
    /** Whether the terms were accepted. */
    EVENT_TERMS_AND_CONDITIONS,
}
