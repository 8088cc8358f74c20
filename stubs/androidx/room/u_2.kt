// Room's RoomOpenHelper.Delegate (androidx.room), under its R8 name androidx.room.u_2
package androidx.room

typealias u_2 = RoomOpenHelper.Delegate
