/*
 * Data-access contract for the CategoriesResponse table: bulk insert, single-row delete and
 * update, clearing all rows, and reading every row.
 */
package com.ZalneRen.RoomDB;

import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesResponse;

import java.util.List;

public interface CategoriesDao {

    void insert(List<CategoriesResponse> categories);

    void delete(CategoriesResponse delete);

    void update(CategoriesResponse update);

    void deleteTable();

    List<CategoriesResponse> getAllCategories();


}
