/*
 * Shows a support screen, supplying its layout through getActivityLayout, and routes taps on the
 * back image, two email texts and a link text through one submit method. Email taps pass an
 * address from string resources to Utility.sendEmail. The link tap opens the URL from resources in
 * whatever app the system picks. Leaving the screen, by the back image or the system back key,
 * plays a slide animation.
 */
package com.ZalneRen.activities.SupportFAQ;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.R;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.Utility;

public class SupportFAQActivity extends BaseActivity {

   @BindView(R.id.backImage)
   ImageView backImage;

   @BindView(R.id.FirstEmailTxt)
   TextView FirstEmailTxt;

   @BindView(R.id.SecondEmailTxt)
   TextView SecondEmailTxt;

   @BindView(R.id.urlTxt)
   TextView urlTxt;

   private Context context;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Clicks can arrive only after onCreate, so context is already set by the time submit reads
      // it.
      context = SupportFAQActivity.this;
   }

   @Override
   protected int getActivityLayout() {
      return R.layout.support_faq_screen;
   }

   /**
    * Each email text view opens the support address that it shows.
    */
   @OnClick({R.id.backImage, R.id.FirstEmailTxt, R.id.SecondEmailTxt, R.id.urlTxt} )
   public void submit(View view) {
      switch (view.getId()) {
         case R.id.backImage:
            onBackPressed();
            break;
         case R.id.FirstEmailTxt:
            Utility.sendEmail(context, context.getResources().getString(R.string.support_email1));
            break;
         case R.id.SecondEmailTxt:
            Utility.sendEmail(context, context.getResources().getString(R.string.support_email2));
            break;
         case R.id.urlTxt:
            // With ACTION_VIEW and a parsed URI the system chooses the app for the link; if no app
            // can handle it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.support_link)));
            startActivity(intent);
            // This right-to-left slide pairs with the left-to-right slide in onBackPressed, so
            // leaving and returning move in opposite directions.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            break;
      }
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // The transition must be set after the finish that super.onBackPressed triggers, so these
      // two calls must stay in this order.
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
   }
}
