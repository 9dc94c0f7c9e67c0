/*
 * Room database type that exposes the categories DAO.
 */
package com.ZalneRen.RoomDB;

import androidx.room.RoomDatabase;

public abstract class DecletterDataBase extends RoomDatabase {

    public abstract  CategoriesDao getCtegoriesDao();
}
