// Room's RoomOpenHelper.ValidationResult (androidx.room), under its R8 name androidx.room.v_2
package androidx.room

typealias v_2 = RoomOpenHelper.ValidationResult
