// Stand-in for the Mailchimp Android SDK (marketing service, not served).
package com.mailchimp.sdk.api.model;

public enum ContactStatus { SUBSCRIBED, UNSUBSCRIBED }
