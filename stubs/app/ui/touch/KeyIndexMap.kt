// Room's RoomOpenHelper (androidx.room), the open-helper callback, under an invented name
package app.ui.touch

typealias KeyIndexMap = androidx.room.RoomOpenHelper
