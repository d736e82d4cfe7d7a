package com.quabedor.android.explorimmo.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.RealEstateDao
import app.data.dao.SearchParamsDao
import app.data.dao.TempAdDao
import app.data.dao.TempSearchDao

/**
 * The app's Room database (version 6): saved searches and alerts (SearchParams), kept ads
 * (RealEstate) and the ads and searches left pending by the old app (TempAd, TempSearch).
 * FigimmoDB_Impl holds the schema and builds the DAOs.
 */
abstract class FigimmoDB : RoomDatabase() {
    abstract val realEstateDao: RealEstateDao
    abstract val searchParamsDao: SearchParamsDao
    abstract fun tempAdDao(): TempAdDao
    abstract fun tempSearchDao(): TempSearchDao

    fun realEstateDao(): RealEstateDao = realEstateDao
    fun searchParamsDao(): SearchParamsDao = searchParamsDao
    val localAdDao: RealEstateDao get() = realEstateDao

    override fun clearAllTables() {
        runInTransaction {
            for (table in arrayOf("SearchParams", "RealEstate", "TempAd", "TempSearch")) {
                openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
            }
        }
    }

    companion object {
        @Volatile
        private var instance: FigimmoDB? = null

        @JvmStatic
        fun getInstance(context: Context?): FigimmoDB = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context!!.applicationContext, FigimmoDB::class.java, "figimmo.db")
                .build().also { instance = it }
        }
    }
}
