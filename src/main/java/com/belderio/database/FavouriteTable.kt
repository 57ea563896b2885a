/*
 * Opens favourite.db at schema version 1, holding one table keyed by image, so each image is
 * stored at most once; getRepo keeps and reuses the first helper it builds.
 */
package com.belderio.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class FavouriteTable(context: Context) : SQLiteOpenHelper(context, "favourite.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE favourite (image TEXT PRIMARY KEY, title TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var repo: FavouriteTable? = null

        fun getRepo(context: Context) = repo ?: FavouriteTable(context).also { repo = it }
    }
}
