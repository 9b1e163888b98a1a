/*
 * Converts the wrapper type to and from one encoded value, using one shared descriptor in both
 * directions so the reading and writing sides agree on its shape.
 */
package app.codec

// Serializer for the long-backed inline class, written as an inline long value
object LongSerializer : bgeziCYQ5hocEQGmLAOxMho3N6OY6.H2Kqr0LcCiYULz5jTdOyisNp2nB<Hpd1KaA85x2XQO.kZmMiDZ327jdsDtRgKA0sC> {
    override val descriptor: LmsXyTuGTSWx49.xb2o57otb90cado3LzIxVaZyYmbcM = mXte5ZG46V.J2RfKp5tsGcQb6gSnWRDvUVC3(
        "Hpd1KaA85x2XQO.kZmMiDZ327jdsDtRgKA0sC",
        u3XdkKlM4sMImEwDQpheUVzKUyW.CU9SSe0GraAFSDQ9SmBEI.L3UqqciYPFySGW5(jVxIIhfbFep7.CmODs3JytPMEvf.J2RfKp5tsGcQb6gSnWRDvUVC3)
    )

    override fun deserialize(decoder: l4MYGqvVZnUQ3lr.jrLs5jAHXm48RxX2w3yu5HgNPH): Hpd1KaA85x2XQO.kZmMiDZ327jdsDtRgKA0sC {
        // Builds the wrapper from the value read through the decoder obtained with descriptor.
        return Hpd1KaA85x2XQO.kZmMiDZ327jdsDtRgKA0sC(
            decoder.aWDhUGjzCzPzo8Lhv58PhxJFlO(descriptor).FgGaiMrlxqcyY51avBbRS()
        )
    }

    override fun serialize(
        encoder: l4MYGqvVZnUQ3lr.xb2o57otb90cado3LzIxVaZyYmbcM,
        value: Hpd1KaA85x2XQO.kZmMiDZ327jdsDtRgKA0sC
    ) {
        // Writes the unwrapped value through the encoder obtained with the same descriptor, so
        // deserialize reads back exactly this value.
        encoder.ZqIPFyz82Y(descriptor).WhoekDFpxCynnQWg(value.jc8l0smlNUzxxRCsof())
    }
}
