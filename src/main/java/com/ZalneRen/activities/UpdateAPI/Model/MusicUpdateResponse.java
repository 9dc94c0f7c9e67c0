package com.ZalneRen.activities.UpdateAPI.Model;

import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;

/**
 * Response of UpdateMeditationStatus.
 */
public class MusicUpdateResponse extends ForgotSuccess {
}
