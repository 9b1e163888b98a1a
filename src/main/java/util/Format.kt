package util

import java.math.BigDecimal

/** Plain decimal text, never in exponent form (e.g. 1000.0 -> "1000", 2.5E-4 -> "0.00025"). */
fun Double.format(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
