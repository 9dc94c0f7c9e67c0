// Stand-in for the Mailchimp Android SDK (marketing service, not served): keeps the contacts and
// events that it is given, by e-mail address, and sends nothing.
package com.mailchimp.sdk.main;

import com.mailchimp.sdk.api.model.Contact;
import com.mailchimp.sdk.core.MailchimpSdkConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Mailchimp {
    private static Mailchimp instance;
    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();

    public static void initialize(MailchimpSdkConfiguration configuration) {
        if (instance == null) {
            instance = new Mailchimp();
        }
    }

    public static Mailchimp sharedInstance() {
        if (instance == null) {
            instance = new Mailchimp();
        }
        return instance;
    }

    public void createOrUpdateContact(Contact contact) {
        contacts.put(contact.getEmailAddress(), contact);
    }

    public void addContactEvent(String emailAddress, String eventName) {
        events.add(emailAddress + ":" + eventName);
    }
}
