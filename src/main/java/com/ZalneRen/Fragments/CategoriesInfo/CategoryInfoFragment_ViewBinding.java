/*
 * Binds the fragment's views from the inflated layout and wires the back image's click to submit;
 * unbind clears every bound field and the listener so the fragment's views are released.
 */
package com.ZalneRen.Fragments.CategoriesInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class CategoryInfoFragment_ViewBinding implements Unbinder {
   private CategoryInfoFragment target;

   private View backImageView;

   public CategoryInfoFragment_ViewBinding(final CategoryInfoFragment target, View source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent, naming the field and method in its message.
      view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
      target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
      backImageView = view;
      // The debouncing listener drops a second tap that arrives before the first has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.submit(v);
         }
      });
      // Each remaining view must exist and have the stated type, or findRequiredViewAsType throws.
      target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
      target.courseTxt = Utils.findRequiredViewAsType(source, R.id.courseTxt, "field 'courseTxt'", TextView.class);
      target.courseList = Utils.findRequiredViewAsType(source, R.id.courseList, "field 'courseList'", RecyclerView.class);
      target.guided_MeditationTxt = Utils.findRequiredViewAsType(source, R.id.guided_MeditationTxt, "field 'guided_MeditationTxt'", TextView.class);
      target.gildedMeditationList = Utils.findRequiredViewAsType(source, R.id.gildedMeditationList, "field 'gildedMeditationList'", RecyclerView.class);
      target.comingSoonTxt = Utils.findRequiredViewAsType(source, R.id.comingSoonTxt, "field 'comingSoonTxt'", TextView.class);
   }

   @Override
   public void unbind() {
      CategoryInfoFragment target = this.target;
      // A second unbind throws, since the target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.backImage = null;
      target.titleTxt = null;
      target.courseTxt = null;
      target.courseList = null;
      target.guided_MeditationTxt = null;
      target.gildedMeditationList = null;
      target.comingSoonTxt = null;

      // Removing the listener drops the anonymous class's reference to the fragment held by the
      // view.
      backImageView.setOnClickListener(null);
      backImageView = null;
   }
}
