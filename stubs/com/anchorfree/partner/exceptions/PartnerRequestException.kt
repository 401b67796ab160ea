// Stand-in for the VPN SDK's partner-API failure (com.anchorfree.partner), not served here.
package com.anchorfree.partner.exceptions

class PartnerRequestException(message: String) : Exception(message)
