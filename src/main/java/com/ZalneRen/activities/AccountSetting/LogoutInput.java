package com.ZalneRen.activities.AccountSetting;

import com.ZalneRen.activities.Remainder.Model.RemainderInput;

/**
 * Request body of Logout: the user id.
 */
public class LogoutInput extends RemainderInput {
}
