/*
 * Runs category database operations off the main thread through AsyncTask. Each static method
 * creates one task, which fetches the singleton database from DatabaseClient and calls one
 * CategoriesDao method in doInBackground. Delete and save give the caller no completion signal.
 * Reading hands its result to a GetListListener from onPostExecute, which runs on the main thread.
 * Tasks started with execute() run one after another on AsyncTask's default serial executor, so a
 * DeleteDB followed by a SaveCategoryLibraryInDB clears the table before inserting.
 */
package com.ZalneRen.RoomDB;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesResponse;

import java.util.List;

public class DBAccess {

    /**
     * Receives the rows read by GetCategoryLibraryInDB on the main thread.
     */
    public interface GetListListener {

        void getList(List<CategoriesResponse> list);

    }

    public static void DeleteDB(Context context) {

        class DeleteTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // Clears every row of the categories table; the schema stays in place.
                DatabaseClient.getInstance(context).getAppDatabase()
                        .getCtegoriesDao()
                        .deleteTable();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        DeleteTask st = new DeleteTask();
        st.execute();

    }

    public static void SaveCategoryLibraryInDB(Context context, List<CategoriesResponse> list) {

        class SaveTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // Because the insert replaces rows on id conflict, saving a list whose ids are all
                // 0 appends new rows, while saving existing ids overwrites them.
                DatabaseClient.getInstance(context).getAppDatabase()
                        .getCtegoriesDao()
                        .insert(list);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        SaveTask st = new SaveTask();
        st.execute();

    }

    public static void GetCategoryLibraryInDB(Context context, GetListListener listener) {

        class GetTasks extends AsyncTask<Void, Void, List<CategoriesResponse>> {
            @Override
            protected List<CategoriesResponse> doInBackground(Void... voids) {

                List<CategoriesResponse> list = DatabaseClient
                        .getInstance(context)
                        .getAppDatabase()
                        .getCtegoriesDao()
                        .getAllCategories();

                return list;
            }

            @Override
            protected void onPostExecute(List<CategoriesResponse> list) {
                super.onPostExecute(list);
                Log.e("task size", "" + list.size());
                listener.getList(list);

            }
        }
        GetTasks st = new GetTasks();
        st.execute();

    }


}
