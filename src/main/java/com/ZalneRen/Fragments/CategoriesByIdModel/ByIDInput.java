/*
 * Request body for the category lookup: the category screen fills both ids and hands it to
 * CategoriesByIDCall. Gson writes each field under its @SerializedName key, so renaming a Java
 * field leaves the JSON keys unchanged.
 */
package com.ZalneRen.Fragments.CategoriesByIdModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ByIDInput implements Serializable {

   @SerializedName("CategoryId")
   private String CategoryId;
   @SerializedName("UserId")
   private String UserId;

   public String getCategoryId() {
      return CategoryId;
   }

   public void setCategoryId(String categoryId) {
      CategoryId = categoryId;
   }

   public String getUserId() {
      return UserId;
   }

   public void setUserId(String userId) {
      UserId = userId;
   }


   @Override
   public String toString() {
      return "ByIDInput{" +
              "CategoryId='" + CategoryId + '\'' +
              ", UserId='" + UserId + '\'' +
              '}';
   }
}
