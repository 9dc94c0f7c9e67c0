// Stand-in for the Mailchimp Android SDK (marketing service, not served): a contact with its merge fields.
package com.mailchimp.sdk.api.model;

import java.util.HashMap;
import java.util.Map;

public class Contact {
    private final String emailAddress;
    private final Map<String, String> mergeFields;
    private final ContactStatus contactStatus;

    private Contact(Builder builder) {
        emailAddress = builder.emailAddress;
        mergeFields = builder.mergeFields;
        contactStatus = builder.contactStatus;
    }

    /**
     * The only getter; merge fields and status are kept but can't be read back.
     */
    public String getEmailAddress() {
        return emailAddress;
    }
    public static class Builder {
        private final String emailAddress;
        private final Map<String, String> mergeFields = new HashMap<>();
        private ContactStatus contactStatus;

        public Builder(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public Builder setMergeField(String key, String value) {
            mergeFields.put(key, value);
            return this;
        }

        public Builder setContactStatus(ContactStatus contactStatus) {
            this.contactStatus = contactStatus;
            return this;
        }

        public Contact build() {
            return new Contact(this);
        }
    }
}
