package app.segments

val CLOSED: ClosedSymbol = ClosedSymbol("CLOSED")

// Walks to the end of the list and marks the last node as closed; returns that node.
fun <N : ListNode<N>> N.findLast(): N {
    var cur: N = this
    while (true) {
        val next = cur.next
        // A closed list ends here, so the current node is already the last.
        if (next === CLOSED) return cur
        @Suppress("UNCHECKED_CAST")
        val node = next as N?
        if (node == null) {
            // If marking fails, next changed in the meantime, so re-read it from the same node.
            if (cur.markAsClosed()) return cur
            continue
        }
        cur = node
    }
}

// Returns the first non-removed segment whose id is at least the given one,
// appending new segments as needed, or CLOSED if the list has been closed.
fun <S : Segment<S>> S.findSegment(id: Long, createNewSegment: (id: Long, prev: S) -> S): SegmentResult<S> {
    var cur: S = this
    // Removed segments are skipped even when their id already matches.
    while (cur.id < id || cur.isRemoved) {
        val next = cur.next
        if (next === CLOSED) return SegmentResult(CLOSED)
        @Suppress("UNCHECKED_CAST")
        val curNext: S = if (next != null) next as S else {
            // New segment ids are consecutive: a tail with id 5 gets a successor with id 6.
            val newTail = createNewSegment(cur.id + 1, cur)
            when {
                cur.trySetNext(newTail) -> {
                    // check if this segment had been removed
                    if (cur.isRemoved) cur.cleanPrev()
                    newTail
                }
                else -> continue
            }
        }
        cur = curNext
    }

    return SegmentResult(cur)
}
