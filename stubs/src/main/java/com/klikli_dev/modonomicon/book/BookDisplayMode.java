// Stand-in for Modonomicon (not served here): how a book shows its entries, on a node map or as an index.
package com.klikli_dev.modonomicon.book;

public enum BookDisplayMode { NODE, INDEX }
