// Stand-in for the Mailchimp Android SDK (marketing service, not served): the settings it is built with; it keeps none.
package com.mailchimp.sdk.core;

import android.content.Context;

public class MailchimpSdkConfiguration {

    public static class Builder {

        public Builder(Context context, String sdkKey) {
        }

        public Builder isDebugModeEnabled(boolean enabled) {
            return this;
        }

        public Builder isAutoTaggingEnabled(boolean enabled) {
            return this;
        }

        public MailchimpSdkConfiguration build() {
            return new MailchimpSdkConfiguration();
        }
    }
}
