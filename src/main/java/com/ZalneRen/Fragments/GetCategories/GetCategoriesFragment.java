/*
 * Shows the category list and a search box. With a connection, onCreateView starts GetCategories.
 * A 2xx body is stored as raw JSON in preferences, replaces the Room cache through DeleteDB and
 * SaveCategoryLibraryInDB, and is then shown. Without a connection, or after a failed, non-2xx or
 * unparsable answer, the list is read back from Room through GetCategoryLibraryInDB. The context
 * field also acts as an attached flag: onDetach clears it and both network callbacks return early
 * while it is null, so a late answer after the user leaves touches nothing.
 */
package com.ZalneRen.Fragments.GetCategories;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.Fragments.CategoriesInfo.CategoryInfoFragment;
import com.ZalneRen.Fragments.CategoriesInfo.SearchResultFragment;
import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesInput;
import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesResponse;
import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesSuccess;
import com.ZalneRen.R;
import com.ZalneRen.RoomDB.DBAccess;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.utils.CallFragment;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Categories tab: the categories from GetCategories, kept in the Room cache and read back from it
 * when the server can't be reached, and the search box that opens the search results.
 */
public class GetCategoriesFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDetach; the network callbacks use it to tell whether
     * the fragment is still attached.
     */
    private Context context;
    /**
     * Kept as a field so showCategories can fill it from every load path, including the Room
     * callback.
     */
    private RecyclerView categoryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categories_screen, container, false);
        context = getContext();
        categoryList = view.findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(context));
        EditText searchEdit = view.findViewById(R.id.searchEdit);
        // Only the search action with non-blank text is handled; returning false for anything else
        // leaves the key to the EditText's default handling.
        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // For example, "  yoga  " becomes "yoga", while "   " becomes empty and is ignored.
            String key = v.getText().toString().trim();
            if (actionId != EditorInfo.IME_ACTION_SEARCH || key.isEmpty()) {
                return false;
            }
            DeclutterPreference.saveInfo("txtforhome", key, context);
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", key);
            Fragment fragment = new SearchResultFragment();
            fragment.setArguments(bundle);
            CallFragment.addFragment(getFragmentManager(), fragment, R.id.frameLayout, "SearchResultfragment");
            return true;
        });
        // Connectivity decides the source only once, at creation; a connection lost during the
        // request is covered by the fallbacks in loadCategories.
        if (Utility.isInternetConnected(context)) {
            loadCategories();
        } else {
            DBAccess.GetCategoryLibraryInDB(context, this::showCategories);
        }
        return view;
    }

    private void loadCategories() {
        CategoriesInput input = new CategoriesInput();
        // GetUserProfile must return a profile here, because getUserId is called on it directly.
        input.setUserId(DeclutterPreference.GetUserProfile(context).getUserId());
        APIClient.getClient().create(APIInterface.class)
                .getCategoriesApi(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The callback runs on the main thread, possibly after the fragment has
                        // detached; a null context means onDetach ran, so nothing is saved or
                        // shown.
                        if (context == null) return;
                        try {
                            if (response.isSuccessful()) {
                                // The body is read once and normalised through JSONObject, so the
                                // same string can be cached in preferences and mapped by Gson.
                                String json = new JSONObject(response.body().string()).toString();
                                CategoriesSuccess success = new Gson().fromJson(json, CategoriesSuccess.class);
                                DeclutterPreference.saveInfo(Utility.GET_CATEGORIES, json, context);
                                // DeleteDB is called before SaveCategoryLibraryInDB so the new
                                // list replaces the earlier rows instead of adding to them;
                                // showCategories then uses the in-memory list without waiting for
                                // Room.
                                DBAccess.DeleteDB(context);
                                DBAccess.SaveCategoryLibraryInDB(context, success.getCategories());
                                showCategories(success.getCategories());
                                // Returning here skips the Room fallback; a non-2xx response or a
                                // parse error falls through to it.
                                return;
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        // Reached for non-2xx codes and for parse failures, so the last cached
                        // list is shown instead of an empty screen.
                        DBAccess.GetCategoryLibraryInDB(context, GetCategoriesFragment.this::showCategories);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // With no HTTP answer at all the cache is the only source, but only while
                        // the fragment is attached.
                        if (context != null) {
                            DBAccess.GetCategoryLibraryInDB(context, GetCategoriesFragment.this::showCategories);
                        }
                    }
                });
    }

    /**
     * Every load path ends here, and each call builds a fresh adapter; a null list gives an
     * adapter with no rows.
     */
    private void showCategories(List<CategoriesResponse> list) {
        if (categoryList != null) {
            categoryList.setAdapter(new CategoryAdapter(list));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, any network answer that arrives is dropped by the null checks in the
        // callbacks.
        context = null;
    }

    /**
     * The category's id, name and guided flag go to CategoryInfoFragment as string arguments.
     */
    private void openCategory(CategoriesResponse category) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", category.getCategoryId());
        bundle.putString("NAME", category.getCategoryName());
        bundle.putString("IS_GUIDED", category.getIsGuided());
        Fragment fragment = new CategoryInfoFragment();
        fragment.setArguments(bundle);
        CallFragment.addFragment(getFragmentManager(), fragment, R.id.frameLayout, "CategoryInfoFragment");
        HomeActivity.ShowHideNev(false);
    }

    /**
     * Inner rather than static so rows can use the fragment's context and call openCategory; it
     * uses plain holders and looks up its views on each bind.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CategoriesResponse> list;

        CategoryAdapter(List<CategoriesResponse> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.mediatation_card_view, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoriesResponse category = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.titleTxt)).setText(category.getCategoryName());
            Glide.with(context).load(category.getCategoryThumbnail()).into((ImageView) holder.itemView.findViewById(R.id.ThumbnailImage));
            // The listener captures the bound category itself, not the position, so a tap opens
            // the category that row shows.
            holder.itemView.setOnClickListener(v -> openCategory(category));
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of throwing.
            return list == null ? 0 : list.size();
        }
    }
}
