// Stand-in for Modonomicon (not served here): how many pages a book shows at once.
package com.klikli_dev.modonomicon.book;

public enum PageDisplayMode { DOUBLE_PAGE, SINGLE_PAGE }
