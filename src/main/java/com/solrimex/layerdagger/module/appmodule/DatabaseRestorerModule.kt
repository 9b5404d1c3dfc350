/*
 * Supplies the two seed-database helpers as singletons, each built from the app Context and the
 * injected DateSharedPreferenceRepository. The SeedDatabaseRestorer made here is the one
 * DatabaseModule.provideAppDatabase checks and runs before it opens Room.
 */
package com.solrimex.layerdagger.module.appmodule

import android.content.Context

import com.solrimex.layerrepository.DateSharedPreferenceRepository
import com.solrimex.layerviewmodel.seed.SeedDatabaseRestorer
import com.solrimex.layerviewmodel.seed.SeedDatabaseVersionHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DatabaseRestorerModule{

    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedDatabaseRestorer(context: Context,
                                    dateSharedPreferenceRepository: DateSharedPreferenceRepository
    ): SeedDatabaseRestorer {

        return SeedDatabaseRestorer(
            context,
            dateSharedPreferenceRepository
        )
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedDatabaseVersionHelper(context: Context,
                                         dateSharedPreferenceRepository: DateSharedPreferenceRepository
    ): SeedDatabaseVersionHelper {

        return SeedDatabaseVersionHelper(
            context,
            dateSharedPreferenceRepository
        )
    }
}
