/*
 * Three security levels, declared in order from DANGEROUS through RISKILY to SAFELY.
 */
package app.wifi

enum class EncryptionType {
  DANGEROUS,
  RISKILY,
  SAFELY;
}
