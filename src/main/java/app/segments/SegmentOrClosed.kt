package app.segments

// Either a segment or the CLOSED marker.
@JvmInline
value class SegmentResult<S : Segment<S>>(private val value: Any?) {

    @Suppress("UNCHECKED_CAST")
    fun asSegment(): S = if (value === CLOSED) error("Does not contain segment") else value as S

    fun isClosed(): Boolean = value === CLOSED
}
