/*
 * Implements the report database by supplying the pieces its base type asks for: an invalidation
 * tracker built for the "reports" table, an open delegate, empty migration and converter data, and
 * one shared ReportDao created on first request.
 */
package com.dalrilix.data.local.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ReportDao;
import unnamed.ReportDbOpenDelegate;
import unnamed.RoomOpenDelegate;
import unnamed.TablesInvalidationTracker;

public final class ReportDb_Impl extends ReportDb {
  public volatile ReportDao _reportDao;

  @Override
  public final TablesInvalidationTracker createInvalidationTracker() {
    // Both maps are empty, and the only table named is "reports".
    return new TablesInvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "reports");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new ReportDbOpenDelegate(this);
  }

  @Override
  public final List createAutoMigrations(
          final LinkedHashMap autoMigrationSpecs) {
    // Always returns a new empty list and never reads the given specs.
    return new ArrayList();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers ReportDao with no type converters, so the map always has exactly one entry.
    _typeConvertersMap.put(ReportDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ReportDao reportDao() {
    // Double-checked creation on the volatile field: later callers skip the lock, and the second
    // null check inside the lock stops two threads from each building a DAO.
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao(this);
        }
        return _reportDao;
      }
    }
  }
}
