package email

/** An e-mail to the support address. */
class EmailMessage(val subject: String, val body: String?)
