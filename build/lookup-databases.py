#!/usr/bin/env python3
"""Makes the lookups' asset databases (SQLiteAssetHelper reads assets/databases/NAME) from the
SQL text in src/main/databases. usage: lookup-databases.py SQL_DIR ASSETS_DIR"""
import os, sqlite3, sys

# database file -> the SQL that fills it
DATABASES = {
    'zipcodes.db': 'zipcodes.sql',
    'asa_usa_league.db': 'asa_usa_league.sql',
    'mp_school.db': 'mp_school.sql',
    'little_league_league.db': 'partner_leagues.sql',
    'babe_ruth_baseball_league.db': 'partner_leagues.sql',
    'babe_ruth_softball_league.db': 'partner_leagues.sql',
    'cal_ripken_league.db': 'partner_leagues.sql',
}

sql_dir, out_dir = sys.argv[1], os.path.join(sys.argv[2], 'databases')
os.makedirs(out_dir, exist_ok=True)
for name, sql in DATABASES.items():
    path = os.path.join(out_dir, name)
    if os.path.exists(path):
        os.remove(path)
    with sqlite3.connect(path) as db, open(os.path.join(sql_dir, sql)) as script:
        db.executescript(script.read())
    db.close()
