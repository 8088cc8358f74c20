package containers

import elbedor.model.Container

/** A rail of a page was chosen: the rail and its position on the page. */
data class ContainerEvent(val container: Container, val index: Int)
