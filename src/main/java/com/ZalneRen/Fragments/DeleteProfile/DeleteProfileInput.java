package com.ZalneRen.Fragments.DeleteProfile;

import com.ZalneRen.activities.Remainder.Model.RemainderInput;

/**
 * Request body of DeleteUserProfile: the user id.
 */
public class DeleteProfileInput extends RemainderInput {
}
