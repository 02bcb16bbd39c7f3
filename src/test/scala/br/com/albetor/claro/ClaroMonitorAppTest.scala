/*
 * Runs the app end to end on a sample XML file, then checks the Parquet rows it wrote.
 */
package br.com.albetor.claro

import org.apache.spark.sql.SparkSession
import org.junit._

class ClaroMonitorAppTest {
  @Test def writesEachMvAsRow(): Unit = {
    ClaroMonitorApp.main(Array("src/test/resources/pm.xml"))
    val out = new java.io.File(Runner.path).listFiles.maxBy(_.lastModified)
    // Sorting by i fixes row order, so the joined rows compare as one string.
    Assert.assertEquals("[1,a][2,b]", SparkSession.builder.master("local").getOrCreate.read.parquet(out.getPath).orderBy("i").collect.mkString)
  }
}
