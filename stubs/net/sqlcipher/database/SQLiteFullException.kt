// Stand-in for SQLCipher's SQLiteFullException: the framework SQLite below throws the framework type.
package net.sqlcipher.database

typealias SQLiteFullException = android.database.sqlite.SQLiteFullException
