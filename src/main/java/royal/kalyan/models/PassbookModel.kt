package royal.kalyan.models

/** One passbook.php entry. */
data class PassbookModel(val date: String, val remark: String, val amount: String)
