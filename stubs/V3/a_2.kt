// Room's Migration (androidx.room.migration), under its R8 name V3.a_2
package V3

typealias a_2 = androidx.room.migration.Migration
