package com.ZalneRen.Fragments.DeleteProfile;

import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;

/**
 * Response of DeleteUserProfile.
 */
public class DeleteProfileSuccess extends ForgotSuccess {
}
